/*
 * An exception carrying an int error code and a description. The description may be a
 * MessageFormat pattern, filled with parameters added through addParam when it is read. Parameters
 * are kept in the order they were added.
 */
package framework.server.exception;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Logic related exception.
 *
 */
public class LogicException extends Exception {

    private static final long serialVersionUID = 1L;
    private final int errorCode;
    private List<String> errParamList = null;
    private String errorDesc;

    public LogicException() {
        // Without arguments, the code is -99 and the description is the class's simple name.
        this.errorCode = -99;
        this.errorDesc = this.getClass().getSimpleName();
    }

    /**
     * The description stays null here, so getErrorDesc returns null unless setErrorDesc is called.
     */
    public LogicException(int errorCode) {
        this.errorCode = errorCode;
    }

    public LogicException(int errorCode, String errorDesc) {
        // Only this constructor sets the superclass message; setErrorDesc does not change
        // getMessage().
        super(errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public LogicException(String errorDesc) {
        this(-99, errorDesc);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Example: description "Need {0} gold" with param "5" returns "Need 5 gold". With no params,
     * the raw pattern is returned.
     */
    public String getErrorDesc() {
        if (this.errParamList != null) {
            String[] params = this.errParamList.toArray(new String[0]);
            if (this.errorDesc != null) {
                return MessageFormat.format(this.errorDesc, params);
            }
        }
        return this.errorDesc;
    }

    public void addParam(String param) {
        if (this.errParamList == null) {
            this.errParamList = new LinkedList<String>();
        }
        this.errParamList.add(param);
    }

    /**
     * Returns null, not an empty array, when no parameter was added.
     */
    public String[] getParamArray() {
        return this.errParamList == null ? null : this.errParamList.toArray(new String[0]);
    }
}
