// Stand-in for ClickableWebView (com.ahmadnemati.clickablewebview.listener.OnWebViewClicked), not served by any registry.
package com.ahmadnemati.clickablewebview.listener;

public interface OnWebViewClicked {
    void onClick(String url);
}
