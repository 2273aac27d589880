// Stand-in for the maker's configurator library: a configuration and its key values.
package com.pelnoro.configurator.common.dto;

import java.util.HashMap;
import java.util.Map;

public class VtConfigurationDto extends ConfiguratorConfigIdDto {

	private final Map<String, String> keyValues = new HashMap<String, String>();

	public Map<String, String> getKeyValues() {
		return keyValues;
	}

	public String getString(String key) {
		return keyValues.get(key);
	}
}
