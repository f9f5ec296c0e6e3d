/*
 * Parallel arrays of purchasable goods: one index gives a good's id, its dollar price and its SKU.
 */
package com.brivolix.constants;

public class PurchaseConstant {
    public static final int[] GOOD_ID = {1, 2, 3, 4};
    public static final double[] PRICE = {0.99, 4.99, 9.99, 19.99};
    public static final String[] SKU = {"gems_pack_small", "gems_pack_medium", "gems_pack_large", "remove_ads"};
}
