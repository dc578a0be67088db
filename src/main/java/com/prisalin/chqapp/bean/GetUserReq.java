/*
 * Pairs a check-result string with a User object; both start null and change only through the
 * setters.
 */
package com.prisalin.chqapp.bean;

public class GetUserReq extends Bean{
	private String checkResult;
	private User user;
	public String getCheckResult() {
		return checkResult;
	}
	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	
}
