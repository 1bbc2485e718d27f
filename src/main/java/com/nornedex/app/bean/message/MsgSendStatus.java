package com.nornedex.app.bean.message;

/*消息发送状态 */
public enum MsgSendStatus {
	
	/**
	 * Reordering these constants changes their ordinal() values, so add new states at the end.
	 */
	DEFAULT,//初始消息状态
	SENDING,//发送中
	FAILED,//发送失败
	SENT;//发送成功
	
}
