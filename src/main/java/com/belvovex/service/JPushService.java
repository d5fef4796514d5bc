/*
 * A JPush JCommonService subclass that adds no members.
 */
package com.belvovex.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
