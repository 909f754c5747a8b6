/*
 * Callback pair for Api.request, where one of the two methods runs per request, on the main
 * thread.
 */
package com.galvera.Galvera.communication.b;

public interface ResponseHandler {
    void onResponse(String answer);
    void onFailure(Exception failure);
}
