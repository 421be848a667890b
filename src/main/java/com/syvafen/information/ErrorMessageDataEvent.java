/*
 * Carries a failed article request's code and message to listeners, with isRef marking whether the
 * request was for the first page, which FindFragment treats as a refresh.
 */
package com.syvafen.information;

public class ErrorMessageDataEvent {

    public int code;
    public String message;
    public boolean isRef;

    public ErrorMessageDataEvent() {
    }

    public ErrorMessageDataEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorMessageDataEvent(int code, String message, boolean isRef) {
        this.code = code;
        this.message = message;
        this.isRef = isRef;
    }
}
