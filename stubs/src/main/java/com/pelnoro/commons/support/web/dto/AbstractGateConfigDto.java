// Stand-in for the maker's commons-support library: base of the gates' config DTOs.
package com.pelnoro.commons.support.web.dto;

public abstract class AbstractGateConfigDto {
}
