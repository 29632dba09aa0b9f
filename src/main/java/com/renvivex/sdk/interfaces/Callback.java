/*
 * Generic one-method callback that hands a single value of type T to the receiver.
 */
package com.renvivex.sdk.interfaces;

public interface Callback<T> {
    void call(T data);
}
