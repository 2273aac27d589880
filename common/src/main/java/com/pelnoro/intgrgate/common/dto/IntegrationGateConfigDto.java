/*
 * Gate configuration dto that extends AbstractGateConfigDto with one extra property, the
 * IntgrGateRemoteClient that performs the remote call, held with a plain getter and setter.
 */
package com.pelnoro.intgrgate.common.dto;

import com.pelnoro.commons.support.web.dto.AbstractGateConfigDto;
import com.pelnoro.intgrgate.common.web.remoteclient.IntgrGateRemoteClient;

/**
 * The Class IntegrationGateConfigDto.
 */

public class IntegrationGateConfigDto extends AbstractGateConfigDto {

	private IntgrGateRemoteClient remoteClient;

	public IntgrGateRemoteClient getRemoteClient() {
		return remoteClient;
	}

	public void setRemoteClient(IntgrGateRemoteClient remoteClient) {
		this.remoteClient = remoteClient;
	}
}
