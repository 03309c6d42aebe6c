package com.brinedor.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import m5.b_2;
import m5.i_2;
import m5.u_2;
import m5.v_2;

import o5.f_2;

import s5.d_2;

/**
 * Builds gson once, with fixed policies and no custom type factories.
 */
public class GsonConverter {
	public final i_2 gson;
	
	public GsonConverter() {
		u_2 longSerializationPolicy = u_2.DEFAULT;
	    v_2 numberToNumberStrategy = v_2.LAZILY_PARSED_NUMBER;
	    b_2 fieldNamingPolicy = b_2.IDENTITY;
	    f_2 excluder = f_2.m;
	    HashMap instanceCreators = new HashMap<>();
	    ArrayList factories = new ArrayList<>();
	    ArrayList hierarchyFactories = new ArrayList<>();
	    v_2 objectToNumberStrategy = v_2.DOUBLE;

	    // The capacity leaves room for the caller's factories plus 3. Both lists are empty here,
	    // so allFactories stays empty.
	    int size = factories.size() + hierarchyFactories.size() + 3;
	    ArrayList allFactories = new ArrayList<>(size);
	    allFactories.addAll(factories);
	    // Reversing puts later-added factories first. With empty lists this changes nothing.
	    java.util.Collections.reverse(allFactories);

	    ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
	    java.util.Collections.reverse(reversedHierarchyFactories);
	    allFactories.addAll(reversedHierarchyFactories);

	    boolean flag = d_2.a;
	    gson = new i_2( excluder,  fieldNamingPolicy,  instanceCreators,  true,  longSerializationPolicy,  factories,  hierarchyFactories,  allFactories,  objectToNumberStrategy,  numberToNumberStrategy);
	}
}
