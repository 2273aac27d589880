package com.pelnoro.intgrgate.common.web.remoteclient;

import com.pelnoro.commons.support.dto.RequestWrapperDto;
import com.pelnoro.configurator.common.dto.VtConfigurationDto;
import com.pelnoro.intgrgate.common.dto.IntegrationGateConfigDto;

/**
 * One remote call combining configurator settings, gate configuration and the wrapped request; the
 * result is a plain Object that callers must cast.
 */
public interface IntgrGateRemoteClient {

	/**
	 * Do remote call.
	 *
	 * @param vtConfigurationDto the vt configuration dto
	 * @param configDto the config dto
	 * @param wrapperDto the wrapper dto
	 * @return the object
	 */
	Object doRemoteCall(VtConfigurationDto vtConfigurationDto,
			IntegrationGateConfigDto configDto,
			RequestWrapperDto wrapperDto);
}
