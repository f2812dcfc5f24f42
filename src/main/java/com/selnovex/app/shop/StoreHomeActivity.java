package com.selnovex.app.shop;

/**
 * 店铺主页: a store's goods, sorted by composite, price or count; opened with storeId and storeName.
 * AllShopGoodActivity already shows one store's goods from these extras.
 */
public class StoreHomeActivity extends AllShopGoodActivity {
}
