package com.app.livescores.Interfaces;

/**
 * Receives the result of a task when it ends.
 */
public interface IAsyncTaskResponse<T> {

    /**
     * Each activity here takes T as String: the task's JSON, or "null" on failure.
     */
    void onTaskComplete(T result);
}
