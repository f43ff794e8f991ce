package com.tencent.webnet;

/**
 * Stand-in for the QQ billing SDK, which no registry serves and which is not rebuilt here: it
 * sends no SMS and charges nothing. The pre-send query answers with the billing point's text, the
 * send answers unpaid. Only a test's own call to setPaid makes the send answer paid.
 */
public class SmsBilling {
	private static boolean paid;
	private static boolean connected = true;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void setConnected(boolean isConnected) {
		connected = isConnected;
	}

	public static PreSMSReturn query(int point) {
		if (!connected)
			return new PreSMSReturn(false, "计费服务未连接");
		return new PreSMSReturn(true, "计费点" + point + "\n替身计费，不收费");
	}

	public static PreSMSReturn send(int point) {
		return new PreSMSReturn(paid, "计费点" + point);
	}
}
