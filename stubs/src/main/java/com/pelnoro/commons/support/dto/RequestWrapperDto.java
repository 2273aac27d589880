// Stand-in for the maker's commons-support library: the request posted to the integration gate.
package com.pelnoro.commons.support.dto;

import java.util.List;

public class RequestWrapperDto {

	private List<String> thirdPartyIds;

	private String serviceId;

	private boolean expectingListType;

	private Class<?> responseType;

	public List<String> getThirdPartyIds() {
		return thirdPartyIds;
	}

	public void setThirdPartyIds(List<String> thirdPartyIds) {
		this.thirdPartyIds = thirdPartyIds;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public boolean isExpectingListType() {
		return expectingListType;
	}

	public void setExpectingListType(boolean expectingListType) {
		this.expectingListType = expectingListType;
	}

	public Class<?> getResponseType() {
		return responseType;
	}

	public void setResponseType(Class<?> responseType) {
		this.responseType = responseType;
	}
}
