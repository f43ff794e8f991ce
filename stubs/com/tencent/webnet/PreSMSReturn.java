package com.tencent.webnet;

/**
 * Stand-in for the QQ billing SDK's answer, which no registry serves: whether the billing call
 * went through, and the text it returned.
 */
public class PreSMSReturn {
	public boolean m_bSuccess;
	public String m_contents;

	public PreSMSReturn(boolean success, String contents) {
		m_bSuccess = success;
		m_contents = contents;
	}
}
