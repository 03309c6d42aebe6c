/*
 * Builds one Gson instance with fixed settings: identity field naming, the default long policy,
 * the default excluder, and no instance creators or extra type adapter factories.
 * ToNumberPolicy.DOUBLE and LAZILY_PARSED_NUMBER are passed as its two number strategies.
 * Everything happens in the constructor, and the result is exposed through the final gson field.
 */
package com.brinedor.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.google.gson.FieldNamingPolicy;
import gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import com.google.gson.internal.Excluder;

import com.google.gson.internal.sql.SqlTypesSupport;

public class GsonConverter {
	public final Gson gson;
	
	public GsonConverter() {
		LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
	    ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
	    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
	    Excluder excluder = Excluder.DEFAULT;
	    HashMap instanceCreators = new HashMap<>();
	    ArrayList factories = new ArrayList<>();
	    ArrayList hierarchyFactories = new ArrayList<>();
	    ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;

	    // Capacity is the two list sizes plus 3; with both lists empty, as here, it is 3.
	    int size = factories.size() + hierarchyFactories.size() + 3;
	    ArrayList allFactories = new ArrayList<>(size);
	    allFactories.addAll(factories);
	    // Reversal puts later-registered factories ahead of earlier ones; both lists are empty
	    // here, so allFactories stays empty.
	    java.util.Collections.reverse(allFactories);

	    ArrayList hierarchyFactories2 = new ArrayList<>(hierarchyFactories);
	    java.util.Collections.reverse(hierarchyFactories2);
	    allFactories.addAll(hierarchyFactories2);

	    boolean flag = SqlTypesSupport.SUPPORTS_SQL_TYPES;
	    gson = new Gson( excluder,  fieldNamingPolicy,  instanceCreators,  true,  longSerializationPolicy,  factories,  hierarchyFactories,  allFactories,  objectToNumberStrategy,  numberToNumberStrategy);
	}
}
