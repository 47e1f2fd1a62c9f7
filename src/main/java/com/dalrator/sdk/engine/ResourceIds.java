package com.dalrator.sdk.engine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Resource ids by name. getId("R.layout.ayshare_layout") reads the field ayshare_layout of the
 * nested class layout of the mounted R classes, and keeps it. An unknown name gives 0.
 */
public class ResourceIds {
	private static final ArrayList<String> rClasses = new ArrayList<String>();
	private static final HashMap<String, Integer> ids = new HashMap<String, Integer>();

	public static synchronized void mountRessources(String rClassName) {
		if (!rClasses.contains(rClassName))
			rClasses.add(rClassName);
	}

	public static synchronized int size() {
		return rClasses.size();
	}

	public static synchronized int getId(String name) {
		Integer id = ids.get(name);
		if (id != null)
			return id;
		// "R.type.name"
		String[] parts = name.split("\\.");
		for (String rClassName : rClasses) {
			try {
				id = Class.forName(rClassName + "$" + parts[1]).getField(parts[2]).getInt(null);
				ids.put(name, id);
				return id;
			} catch (Exception e) {
				// not in this R class
			}
		}
		return 0;
	}
}
