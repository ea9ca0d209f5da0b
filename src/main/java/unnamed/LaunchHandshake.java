package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * All fields of handshakeState are read and written only while holding state.lock.
 */
public final class LaunchHandshake {
    public static final LaunchHandshake INSTANCE = new LaunchHandshake();
    public static final HandshakeState handshakeState;

    static {
        HandshakeConfig config = HandshakeConfig.INSTANCE;
        handshakeState = new HandshakeState();
    }

    /**
     * Attaches a new random correlation id only while the token's handshake is the active one. A
     * stale token gets null. Each successful claim bumps version.
     */
    public static Correlation claimCorrelation(HandshakeToken token) {
        String correlationId = UUID.randomUUID().toString();
        HandshakeState state = LaunchHandshake.handshakeState;
        long handshakeId = token.id;
        if (!StringChecks.isBlank(correlationId)) {
            synchronized (state.lock) {
                Long activeId = state.activeHandshakeId;
                if (activeId == null || activeId.longValue() != handshakeId) {
                    return null;
                }
                state.correlationId = correlationId;
                state.version += 1L;
            }
            return new Correlation(correlationId, (byte) 3);
        }
        Requirements.fail("launchCorrelationId must not be blank");
        return null;
    }

    /**
     * Throws when nothing is in flight. Notifies only when the last in-flight handshake ends, a
     * notify is pending, none is active and the state is not closed. pendingNotify is cleared
     * under the lock, so only one caller notifies.
     */
    public static void completeHandshake() {
        HandshakeState state = LaunchHandshake.handshakeState;
        boolean notify;
        synchronized (state.lock) {
            int inFlight = state.inFlight;
            if (inFlight <= 0) {
                throw new IllegalStateException("No runtime handshake is in flight");
            }
            notify = true;
            int remaining = state.inFlight = inFlight - 1;
            state.version += 1L;
            if (remaining != 0 || !state.pendingNotify || state.activeHandshakeId != null || state.closed) {
                notify = false;
            }
            if (notify) {
                state.pendingNotify = false;
            }
        }
        // The notification runs after the lock is released.
        if (notify) {
            notifyRuntimeReady();
        }
    }

    /**
     * A missing runtime context is caught as a Failure, so this call does nothing until the
     * context is set.
     */
    public static void notifyRuntimeReady() {
        Object result;
        try {
            result = PrivilegeRuntime.context;
            if (result == null) {
                throw new RuntimeNotReadyException("Privilege runtime context is not initialized; ensure PrivilegeHandshakeProvider is registered",
                        null);
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Context context = (Context) (!(result instanceof Failure) ? result : null);
        if (context != null) {
            ContextRegistry.INSTANCE.notifyIfReady(context);
        }
    }

    /**
     * Ends the client start of handshake id, which is then no longer active. Its correlation id
     * stays until the helper claims it through PrivilegeHandshakeProvider.
     */
    public final void finishClientStart(long id) {
        HandshakeState state = LaunchHandshake.handshakeState;
        synchronized (state.lock) {
            Long activeId = state.activeHandshakeId;
            if (activeId != null && activeId.longValue() == id) {
                state.activeHandshakeId = null;
                state.version += 1L;
            }
        }
    }

    /**
     * Returns null when bypassed or refused. A failing bypass check counts as not bypassed.
     */
    public static HandshakeToken beginClientStart(ClientStartRequest launch) {
        Object bypassed;
        try {
            bypassed = HandshakeGuard.isBypassed();
        } catch (Throwable e) {
            bypassed = new Failure(e);
        }
        boolean skip = (Boolean) (bypassed instanceof Failure ? Boolean.FALSE : bypassed);
        HandshakeToken token = null;
        if (!skip) {
            HandshakeState state = LaunchHandshake.handshakeState;
            Number handshakeId;
            synchronized (state.lock) {
                // Refused when the state is closed, a handshake is active or in flight, or the
                // HandshakeConfig value is below notBefore. Also refused when the request's
                // stateVersion differs from version, which rejects requests built against older
                // state.
                if (state.closed || (state.activeHandshakeId != null || state.inFlight != 0
                        || ((Number) HandshakeConfig.INSTANCE.invoke()).longValue() < state.notBefore
                        || launch.stateVersion != state.version)) {
                    handshakeId = null;
                } else {
                    // Ids rise by one: lastHandshakeId 4 gives handshake 5, which also becomes the
                    // active one.
                    long nextId = state.lastHandshakeId + 1L;
                    state.lastHandshakeId = nextId;
                    state.activeHandshakeId = nextId;
                    state.version += 1L;
                    handshakeId = nextId;
                }
            }
            if (handshakeId != null) {
                long id = handshakeId.longValue();
                token = new HandshakeToken(id,
                        new FunctionReference(1, LaunchHandshake.INSTANCE, LaunchHandshake.class, "finishClientStart", "finishClientStart(J)V", 0, (byte) 9));
            }
        }
        return token;
    }
}
