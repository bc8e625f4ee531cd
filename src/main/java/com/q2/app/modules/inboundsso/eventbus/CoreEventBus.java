/*
 * Process-wide event bus with one shared flow. Any coroutine can publish Event values to it, and
 * collectors see it as a read-only SharedFlow.
 */
package com.q2.app.modules.inboundsso.eventbus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;

public final class CoreEventBus {
  public static final int $stable;
  public static final CoreEventBus INSTANCE = new CoreEventBus();
  private static final MutableSharedFlow<Event> _events;
  private static final SharedFlow<Event> events;

  static {
    // With no replay and no extra buffer, emit suspends until every current subscriber has taken
    // the event. An event published while nobody is collecting is dropped rather than kept.
    MutableSharedFlow<Event> mutableEvents = SharedFlowKt.MutableSharedFlow(
            0, 0, BufferOverflow.SUSPEND);
    _events = mutableEvents;
    // Collectors get this read-only view, so events can only be emitted through publish.
    events = FlowKt.asSharedFlow(mutableEvents);
    $stable = 8;
  }

  private CoreEventBus() {
  }

  public final SharedFlow<Event> getEvents() {
    return events;
  }

  public final Object publish(Event event, Continuation<? super Unit> continuation) {
    Object result = _events.emit(event, continuation);
    // The suspension marker is passed through unchanged so the caller suspends; otherwise emit
    // finished and Unit is returned.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
