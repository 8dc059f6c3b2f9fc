/*
 * Continuation state for RoomDbUtil.performSuspending that keeps the database, block, read-only
 * flag, result and label across suspension. invokeSuspend re-enters that method with null and
 * false as arguments, passing this object along.
 */
package app.room;

import continuation.Continuation;

import coroutines.ContinuationCallback;

import database.Database;

import functions.Function1;

public final class PerformSuspendingContinuation<R> extends ContinuationCallback {

  public Database database;
  public Function1 block;
  public boolean isReadOnly;
  public Object result;
  public int label;

  public PerformSuspendingContinuation(Continuation completion) {
    super(completion);
  }

  @Override public Object invokeSuspend(Object result) {
    this.result = result;
    // marks the continuation as resumed before re-entering the suspending call
    this.label |= Integer.MIN_VALUE;

    return RoomDbUtil.performSuspending((Database) null, false, null, this);
  }
}
