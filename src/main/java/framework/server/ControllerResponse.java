/*
 * Carries a status code and an optional error message. write and read use the same wire form: the
 * int code, a boolean telling whether a message follows, then the message in UTF if present.
 * _errParams is not part of that wire form.
 */
package framework.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ControllerResponse {
	public static final int OK_DEFAULT = 1;
	public static final int OK_INVALID_REQUEST = -99999;
	private String _errorMsg;
	private int _ok = ControllerResponse.OK_DEFAULT;
	private String[] _errParams = null;

	public static ControllerResponse getDefaultSuccessResponse() {
		return new ControllerResponse();
	}

	public String get_errorMsg() {
		return this._errorMsg;
	}

	public String[] get_errParams() {
		return this._errParams;
	}

	public int get_ok() {
		return this._ok;
	}

	/**
	 * Marks the response with the invalid-request code -99999.
	 */
	public void setInvaildRequest() {
		this._ok = ControllerResponse.OK_INVALID_REQUEST;
	}

	public final static void write(ControllerResponse res, DataOutputStream output) throws IOException {
		output.writeInt(res.get_ok());
		output.writeBoolean(res.get_errorMsg() != null);
		if (res.get_errorMsg() != null) {
			output.writeUTF(res.get_errorMsg());
		}
	}
	/**
	 * Fills an existing object; when the flag is false, _errorMsg keeps its previous value.
	 */
	public static void read(ControllerResponse res,  DataInputStream input) throws IOException {
		res._ok = input.readInt();
		if (input.readBoolean()) {
			res._errorMsg = input.readUTF();
		}
	}
}
