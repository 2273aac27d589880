/*
 * Base class for gate service clients that inherits its REST client behaviour from
 * AbstractRestClient and holds an IntegrationGateService injected through the setter; subclasses
 * read the protected field directly, so it must be set before they use it.
 */
package com.pelnoro.intgrgate.common.client;

import com.pelnoro.commons.support.web.client.AbstractRestClient;
import com.pelnoro.intgrgate.common.biz.IntegrationGateService;

public abstract class AbstractIntegrationGateServiceClient extends AbstractRestClient implements IntegrationGateServiceClient{

	protected IntegrationGateService integrationGateService;
	
	/**
	 * @return the IntegrationGateService
	 */
	public IntegrationGateService getIntegrationGateService() {
		return integrationGateService;
	}

	/**
	 * @param integrationGateService
	 *            the integrationGateService to set
	 */
	public void setIntegrationGateService(
			IntegrationGateService integrationGateService) {
		this.integrationGateService = integrationGateService;
	}
}
