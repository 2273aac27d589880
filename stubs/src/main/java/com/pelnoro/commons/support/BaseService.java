// Stand-in for the maker's commons-support library: marker of its services.
package com.pelnoro.commons.support;

public interface BaseService {
}
