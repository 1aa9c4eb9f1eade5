/*
 * Holds the outcome of one HTTP exchange: status, message, raw body and any parsed error details.
 * Status starts at 800 and message at an empty string until a setter changes them.
 */
package unnamed;

import se.alterex.tivo.tve.login.v1.ErrorInfo;

public class AlteRexGenericResponse {

    private String responseBody;
	private int status = 800;
	private String message = "";
	private ErrorInfo errorInfo;
	
	public AlteRexGenericResponse(){
	}

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
        // A non-null error replaces status and message with its own values, while null keeps the
        // current ones.
        if(this.errorInfo!=null){
            this.status = this.errorInfo.getStatus();
            this.message = this.errorInfo.getMessage();
        }
    }
}
