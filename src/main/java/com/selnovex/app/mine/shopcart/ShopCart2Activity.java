package com.selnovex.app.mine.shopcart;

/**
 * The cart screen KNDetailActivity opens: the cart of ShopCartActivity.
 */
public class ShopCart2Activity extends ShopCartActivity {
}
