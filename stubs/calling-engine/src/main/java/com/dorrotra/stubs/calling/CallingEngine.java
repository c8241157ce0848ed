/*
 * Stand-in for the calling engine: the device-level host that carries a call's audio and video
 * between devices, which is not rebuilt here. No media flows. It keeps each call's state on this
 * device (outgoing, ringing, established, closed), its participants with their muted and video
 * states, and the signalling between the engines of the call's devices: each message it has for the
 * other devices goes to the app through Handlers.send, the app carries it over the backend as a call
 * message, and the other devices' apps hand it to their engine's receive(). What happens to a call
 * comes back to the app through the other Handlers callbacks.
 *
 * A message is its type and then key=value words: SETUP (a call starts; video, group), CONNECT (a
 * device answered; muted, video), PROPSYNC (a device's muted and video states), REJECT, HANGUP.
 */
package com.dorrotra.stubs.calling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CallingEngine {

  /** The callbacks the app's call code gives the engine. They must not block. */
  public interface Handlers {
    /** A message for the other devices of the conversation's call. */
    void send(String conversationId, String message);

    /** A call rings on this device: [callerUserId] calls in the conversation. */
    void incoming(String conversationId, String callerUserId, boolean video, boolean group);

    /** This device is in the call with at least one other device. */
    void established(String conversationId);

    /** Who is in the call, this device first, each with its states. */
    void participantsChanged(String conversationId, List<Participant> participants);

    /** The call is over for this device. */
    void closed(String conversationId, Reason reason);
  }

  public enum Reason {
    /** Hung up, here or by the last other device. */
    NORMAL,
    /** Declined: here, on another device of the self user, or by the callee of a one-on-one call. */
    REJECTED,
    /** The caller hung up before this device answered. */
    CANCELED,
    /** Another device of the self user answered. */
    ANSWERED_ELSEWHERE
  }

  private enum State { OUTGOING, INCOMING, ESTABLISHED }

  public static final class Participant {
    public final String userId;
    public final String clientId;
    public final boolean muted;
    public final boolean video;

    Participant(String userId, String clientId, boolean muted, boolean video) {
      this.userId = userId;
      this.clientId = clientId;
      this.muted = muted;
      this.video = video;
    }
  }

  private static final class Call {
    State state;
    final String callerUserId;
    final boolean group;
    boolean muted;
    boolean video;
    /** Which camera films this device when its video is on. */
    boolean frontCamera = true;
    /** The other devices in the call, by user and client id. */
    final Map<String, Participant> others = new LinkedHashMap<>();

    Call(State state, String callerUserId, boolean group, boolean video) {
      this.state = state;
      this.callerUserId = callerUserId;
      this.group = group;
      this.video = video;
    }
  }

  private final String selfUserId;
  private final String selfClientId;
  private final Handlers handlers;
  private final Map<String, Call> calls = new HashMap<>();

  public CallingEngine(String selfUserId, String selfClientId, Handlers handlers) {
    this.selfUserId = selfUserId;
    this.selfClientId = selfClientId;
    this.handlers = handlers;
  }

  /** Starts a call in the conversation: it rings on the other members' devices. */
  public synchronized void start(String conversationId, boolean group, boolean video) {
    calls.put(conversationId, new Call(State.OUTGOING, selfUserId, group, video));
    handlers.send(conversationId, "SETUP video=" + video + " group=" + group);
    changed(conversationId);
  }

  /** Answers the call that rings in the conversation. */
  public synchronized void answer(String conversationId) {
    Call call = calls.get(conversationId);
    if (call == null || call.state != State.INCOMING) return;
    call.state = State.ESTABLISHED;
    handlers.send(conversationId, "CONNECT muted=" + call.muted + " video=" + call.video);
    handlers.established(conversationId);
    changed(conversationId);
  }

  /** Declines the call that rings in the conversation. */
  public synchronized void reject(String conversationId) {
    Call call = calls.get(conversationId);
    if (call == null || call.state != State.INCOMING) return;
    calls.remove(conversationId);
    handlers.send(conversationId, "REJECT");
    handlers.closed(conversationId, Reason.REJECTED);
  }

  /** Leaves the conversation's call; a call that rings here is declined. */
  public synchronized void end(String conversationId) {
    Call call = calls.get(conversationId);
    if (call == null) return;
    if (call.state == State.INCOMING) {
      reject(conversationId);
      return;
    }
    calls.remove(conversationId);
    handlers.send(conversationId, "HANGUP");
    handlers.closed(conversationId, Reason.NORMAL);
  }

  public synchronized void setMuted(String conversationId, boolean muted) {
    Call call = calls.get(conversationId);
    if (call == null) return;
    call.muted = muted;
    propSync(conversationId, call);
  }

  public synchronized void setVideo(String conversationId, boolean video) {
    Call call = calls.get(conversationId);
    if (call == null) return;
    call.video = video;
    propSync(conversationId, call);
  }

  /** Films with the front camera, or the back one. */
  public synchronized void setFrontCamera(String conversationId, boolean front) {
    Call call = calls.get(conversationId);
    if (call != null) call.frontCamera = front;
  }

  /** A message that another device's engine sent for the conversation's call. */
  public synchronized void receive(String conversationId, String senderUserId, String senderClientId, String message) {
    String[] words = message.split(" ");
    Map<String, String> values = new HashMap<>();
    for (int i = 1; i < words.length; i++) {
      int eq = words[i].indexOf('=');
      if (eq > 0) values.put(words[i].substring(0, eq), words[i].substring(eq + 1));
    }
    boolean muted = Boolean.parseBoolean(values.get("muted"));
    boolean video = Boolean.parseBoolean(values.get("video"));
    String key = senderUserId + "/" + senderClientId;
    Call call = calls.get(conversationId);
    boolean fromSelfUser = senderUserId.equals(selfUserId);
    switch (words[0]) {
      case "SETUP":
        if (call != null || fromSelfUser) return;
        boolean group = Boolean.parseBoolean(values.get("group"));
        call = new Call(State.INCOMING, senderUserId, group, false);
        call.others.put(key, new Participant(senderUserId, senderClientId, false, video));
        calls.put(conversationId, call);
        handlers.incoming(conversationId, senderUserId, video, group);
        changed(conversationId);
        break;
      case "CONNECT":
        if (call == null) return;
        if (call.state == State.INCOMING && fromSelfUser) {
          calls.remove(conversationId);
          handlers.closed(conversationId, Reason.ANSWERED_ELSEWHERE);
          return;
        }
        call.others.put(key, new Participant(senderUserId, senderClientId, muted, video));
        if (call.state == State.OUTGOING) {
          call.state = State.ESTABLISHED;
          handlers.established(conversationId);
        }
        // who joins learns of the devices already in the call from their states
        if (call.state == State.ESTABLISHED) propSync(conversationId, call);
        changed(conversationId);
        break;
      case "PROPSYNC":
        if (call == null) return;
        call.others.put(key, new Participant(senderUserId, senderClientId, muted, video));
        changed(conversationId);
        break;
      case "REJECT":
        if (call == null) return;
        boolean declinedHere = call.state == State.INCOMING && fromSelfUser;
        boolean oneOnOneDeclined = call.state == State.OUTGOING && !call.group;
        if (declinedHere || oneOnOneDeclined) {
          calls.remove(conversationId);
          handlers.closed(conversationId, Reason.REJECTED);
        }
        break;
      case "HANGUP":
        if (call == null) return;
        call.others.remove(key);
        if (call.state == State.INCOMING && senderUserId.equals(call.callerUserId)) {
          calls.remove(conversationId);
          handlers.closed(conversationId, Reason.CANCELED);
        } else if (call.state == State.ESTABLISHED && call.others.isEmpty()) {
          calls.remove(conversationId);
          handlers.closed(conversationId, Reason.NORMAL);
        } else {
          changed(conversationId);
        }
        break;
      default:
        break;
    }
  }

  private void propSync(String conversationId, Call call) {
    if (call.state == State.ESTABLISHED) {
      handlers.send(conversationId, "PROPSYNC muted=" + call.muted + " video=" + call.video);
    }
    changed(conversationId);
  }

  private void changed(String conversationId) {
    Call call = calls.get(conversationId);
    List<Participant> participants = new ArrayList<>();
    participants.add(new Participant(selfUserId, selfClientId, call.muted, call.video));
    if (call.state != State.INCOMING) participants.addAll(call.others.values());
    handlers.participantsChanged(conversationId, participants);
  }
}
