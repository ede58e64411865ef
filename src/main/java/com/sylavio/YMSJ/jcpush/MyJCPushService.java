/*
 * Subclasses the JPush SDK's JCommonService without adding any behaviour.
 */
package com.sylavio.YMSJ.jcpush;

import cn.jpush.android.service.JCommonService;

public class MyJCPushService extends JCommonService {
}
