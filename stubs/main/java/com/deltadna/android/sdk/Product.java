/*
 * Stand-in for the DeltaDNA SDK's Product, which is not served by any registry: the items, virtual
 * currencies and real currency that a transaction costs or rewards.
 */
package com.deltadna.android.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Product {
    final Map<String, Object> contents = new LinkedHashMap<>();

    public void addItem(String name, String type, int amount) {
        add("items", Map.of("name", name, "type", type, "amount", amount));
    }

    public void addVirtualCurrency(String name, String type, int amount) {
        add("virtualCurrencies", Map.of("name", name, "type", type, "amount", amount));
    }

    public void setRealCurrency(String type, int amount) {
        contents.put("realCurrency", Map.of("type", type, "amount", amount));
    }

    @SuppressWarnings("unchecked")
    private void add(String key, Map<String, Object> entry) {
        ((List<Object>) contents.computeIfAbsent(key, k -> new ArrayList<>())).add(entry);
    }
}
