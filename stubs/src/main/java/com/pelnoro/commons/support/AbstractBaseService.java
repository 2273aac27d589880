// Stand-in for the maker's commons-support library: base of its services.
package com.pelnoro.commons.support;

public abstract class AbstractBaseService {
}
