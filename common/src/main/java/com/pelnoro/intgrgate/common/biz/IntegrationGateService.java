package com.pelnoro.intgrgate.common.biz;

import com.pelnoro.commons.support.dto.RequestWrapperDto;

import java.util.List;

/**
 * The Interface IntegrationGateService.
 */
public interface IntegrationGateService {

	
	/**
	 * Fetch response as Object.
	 *
	 * @param wrapperDto the wrapper dto
	 * @return the object
	 */
	Object fetchResult(RequestWrapperDto wrapperDto);
	
	
	/**
	 * Fetch responses as list of Object.
	 *
	 * @param wrapperDto the wrapper dto
	 * @return the list
	 */
	List<Object> fetchResults(RequestWrapperDto wrapperDto);
}
