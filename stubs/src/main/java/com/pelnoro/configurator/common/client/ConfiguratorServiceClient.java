// Stand-in for the maker's configurator service and its client: configurations held in memory.
package com.pelnoro.configurator.common.client;

import com.pelnoro.configurator.common.dto.ConfiguratorConfigIdDto;
import com.pelnoro.configurator.common.dto.VtConfigurationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConfiguratorServiceClient {

	private final List<VtConfigurationDto> configurations = new ArrayList<VtConfigurationDto>();

	public void addConfiguration(VtConfigurationDto configuration) {
		configurations.add(configuration);
	}

	public List<VtConfigurationDto> fetchConfigurations(ConfiguratorConfigIdDto id) {
		List<VtConfigurationDto> found = new ArrayList<VtConfigurationDto>();
		for (VtConfigurationDto configuration : configurations) {
			if (Objects.equals(id.getChannel(), configuration.getChannel())
					&& Objects.equals(id.getCategory(), configuration.getCategory())
					&& (id.getConfigGroup() == null || id.getConfigGroup().equals(configuration.getConfigGroup()))) {
				found.add(configuration);
			}
		}
		return found;
	}

	public List<VtConfigurationDto> fetchUrlConfigurations(String channel) {
		return fetchUrlConfigurations(channel, null);
	}

	public VtConfigurationDto fetchUrlConfiguration(String channel, String serviceId) {
		List<VtConfigurationDto> found = fetchUrlConfigurations(channel, serviceId);
		return found.isEmpty() ? null : found.get(0);
	}

	private List<VtConfigurationDto> fetchUrlConfigurations(String channel, String configGroup) {
		ConfiguratorConfigIdDto id = new ConfiguratorConfigIdDto();
		id.setChannel(channel);
		id.setCategory("URL");
		id.setConfigGroup(configGroup);
		return fetchConfigurations(id);
	}
}
