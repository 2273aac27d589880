/*
 * Marker type placing gate service clients under BaseService; it adds no methods.
 */
package com.pelnoro.intgrgate.common.client;

import com.pelnoro.commons.support.BaseService;

public interface IntegrationGateServiceClient extends BaseService{
	
}
