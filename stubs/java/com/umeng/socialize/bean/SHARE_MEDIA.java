// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA); outside service, plain stand-in.
package com.umeng.socialize.bean;

/** The platforms a share can go to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
