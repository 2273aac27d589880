// Stand-in for the maker's configurator library: the id of a configuration.
package com.pelnoro.configurator.common.dto;

public class ConfiguratorConfigIdDto {

	private String channel;

	private String category;

	private String configGroup;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getConfigGroup() {
		return configGroup;
	}

	public void setConfigGroup(String configGroup) {
		this.configGroup = configGroup;
	}
}
