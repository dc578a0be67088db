/*
 * Empty MTCommonService subclass; all behaviour comes from the parent class.
 */
package com.prisalin.chqapp;

import com.engagelab.privates.common.component.MTCommonService;

public class UserService extends MTCommonService {
}
