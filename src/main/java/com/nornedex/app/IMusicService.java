/*
 * Defines a cross-process control interface for a music player: playback commands, queue edits,
 * and queries for the current track, position, duration, playlist and audio session.
 * Stub.asInterface hands a client either the service object itself, when the binder lives in the
 * same process, or a Proxy. The Proxy packs each call into a Parcel that starts with DESCRIPTOR,
 * followed by the arguments in a fixed order. Stub.onTransact on the service side reads them back
 * in that order, calls the matching method, then writes a no-exception header and any result. When
 * transact returns false and a process-wide default has been registered, the Proxy calls that
 * default instead, and Default supplies bodies that do nothing and return 0, false or null.
 */
package com.nornedex.app;

import android.os.Parcel;
import android.os.RemoteException;

import com.nornedex.app.bean.Music;

import java.util.List;

/**
 * Every method declares RemoteException because a caller may be talking to a Proxy whose binder
 * sits in another process, and that link can fail.
 */
public interface IMusicService extends android.os.IInterface {
    /**
     * Service-side base class: a concrete subclass supplies the methods, and the Binder machinery
     * delivers incoming calls to onTransact on a binder thread.
     */
    static abstract class Stub extends android.os.Binder implements IMusicService {
        /**
         * Proxy writes this descriptor as the interface token of every request, and each
         * enforceInterface call in onTransact checks it. onTransact repeats the same text as a
         * literal, so any change here must be made there too.
         */
        private static final java.lang.String DESCRIPTOR = "com.nornedex.app.IMusicService";
        /**
         * Each code ties one Proxy method to one case in onTransact, one code per method from 1 to
         * 25. Client and service must share this numbering, because a renumbered code on one side
         * would run a different method on the other.
         */
        static final int TRANSACTION_AudioSessionId = 25;
        static final int TRANSACTION_clearQueue = 23;
        static final int TRANSACTION_getCurrentPosition = 15;
        static final int TRANSACTION_getDuration = 14;
        static final int TRANSACTION_getPlayList = 21;
        static final int TRANSACTION_getPlayingMusic = 20;
        static final int TRANSACTION_getSongArtist = 19;
        static final int TRANSACTION_getSongName = 18;
        static final int TRANSACTION_isPause = 17;
        static final int TRANSACTION_isPlaying = 16;
        static final int TRANSACTION_next = 10;
        static final int TRANSACTION_nextPlay = 1;
        static final int TRANSACTION_pause = 7;
        static final int TRANSACTION_play = 4;
        static final int TRANSACTION_playMusic = 2;
        static final int TRANSACTION_playPause = 6;
        static final int TRANSACTION_playPlaylist = 3;
        static final int TRANSACTION_position = 13;
        static final int TRANSACTION_prev = 9;
        static final int TRANSACTION_removeFromQueue = 22;
        static final int TRANSACTION_resume = 5;
        static final int TRANSACTION_seekTo = 12;
        static final int TRANSACTION_setLoopMode = 11;
        static final int TRANSACTION_showDesktopLyric = 24;
        static final int TRANSACTION_stop = 8;

        private static class Proxy implements IMusicService {
            /**
             * Static, so a single fallback is shared by every Proxy in the process. It is set only
             * through Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IMusicService sDefaultImpl;
            private android.os.IBinder mRemote;

            /**
             * Created only by Stub.asInterface, when queryLocalInterface finds no local object for
             * the binder.
             */
            Proxy(android.os.IBinder binder) {
                this.mRemote = binder;
            }

            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The condition holds only when transact returned false and a default is registered;
             * the call then goes to that default and the reply is never read. Otherwise
             * readException rethrows any exception the service recorded, and the int the service
             * wrote after the header is returned.
             */
            public int AudioSessionId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_AudioSessionId, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().AudioSessionId();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool on every path,
                    // including the early return to the default and exceptions raised by
                    // readException.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void clearQueue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same test as above with the branches swapped: the reply is read when
                    // transact returned true or no default exists. With no result to read, only
                    // the exception header is consumed.
                    if (this.mRemote.transact(Stub.TRANSACTION_clearQueue, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().clearQueue();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getCurrentPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Returns the int the service wrote, unless the call falls back to the
                    // registered default.
                    if ((this.mRemote.transact(Stub.TRANSACTION_getCurrentPosition, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getCurrentPosition();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_getDuration, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getDuration();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public java.util.List<com.nornedex.app.bean.Music> getPlayList() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The list arrives as a typed list written by writeTypedList in onTransact. A
                    // null list on the service side is sent as a -1 length and comes back here as
                    // null.
                    if ((this.mRemote.transact(Stub.TRANSACTION_getPlayList, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getPlayList();
                    }
                    reply.readException();
                    return reply.createTypedArrayList(Music.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public com.nornedex.app.bean.Music getPlayingMusic() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_getPlayingMusic, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getPlayingMusic();
                    }
                    reply.readException();
                    // The service writes a 1 before a present Music and a 0 for null. So a 0
                    // yields null without reading a body, and anything else rebuilds the object
                    // through Music.CREATOR.
                    return reply.readInt() != 0 ? Music.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public java.lang.String getSongArtist() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_getSongArtist, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getSongArtist();
                    }
                    reply.readException();
                    // readString returns null when the service returned null, so callers must
                    // handle a missing artist.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public java.lang.String getSongName() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_getSongName, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().getSongName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts false and becomes true only when the service writes a nonzero int: a
                // reply of 1 gives true, 0 gives false. On fallback the default's answer is used
                // instead.
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_isPause, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        result = Stub.getDefaultImpl().isPause();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Same decoding as isPause: any nonzero int in the reply means true.
                boolean result = false;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_isPlaying, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        result = Stub.getDefaultImpl().isPlaying();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            public void next() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Fire-and-return command: the call blocks until the service has run next, and
                    // any exception it recorded is rethrown here.
                    if (this.mRemote.transact(Stub.TRANSACTION_next, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().next();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void nextPlay(com.nornedex.app.bean.Music musicRef) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A presence flag goes before the Music body so that null can be sent.
                    // onTransact reads this flag first and passes null when it is 0.
                    if (musicRef != null) {
                        data.writeInt(1);
                        musicRef.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_nextPlay, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().nextPlay(musicRef);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_pause, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().pause();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void play(int position) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The index is written right after the token; the play case in onTransact
                    // reads it back with a single readInt.
                    data.writeInt(position);
                    if (this.mRemote.transact(Stub.TRANSACTION_play, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().play(position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void playMusic(com.nornedex.app.bean.Music musicRef) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same null-aware encoding as nextPlay: 1 then the Music body, or just 0.
                    if (musicRef != null) {
                        data.writeInt(1);
                        musicRef.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_playMusic, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().playMusic(musicRef);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void playPause() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_playPause, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().playPause();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void playPlaylist(java.util.List<com.nornedex.app.bean.Music> list, int position, java.lang.String playTaskTag) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The order list, position, tag must match the three reads in the playPlaylist
                    // case of onTransact; swapping any two would misread every field after them.
                    data.writeTypedList(list);
                    data.writeInt(position);
                    data.writeString(playTaskTag);
                    if (this.mRemote.transact(Stub.TRANSACTION_playPlaylist, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().playPlaylist(list, position, playTaskTag);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int position() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((this.mRemote.transact(Stub.TRANSACTION_position, data, reply, 0) || Stub.getDefaultImpl() == null) ? false : true) {
                        return Stub.getDefaultImpl().position();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void prev() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_prev, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().prev();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeFromQueue(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The int goes to the service unchanged; no range check is made on this side.
                    data.writeInt(position);
                    if (this.mRemote.transact(Stub.TRANSACTION_removeFromQueue, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeFromQueue(position);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void resume() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_resume, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().resume();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void seekTo(int msec) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // msec travels as a plain int, so it is limited to int range on both sides.
                    data.writeInt(msec);
                    if (this.mRemote.transact(Stub.TRANSACTION_seekTo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().seekTo(msec);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setLoopMode(int loopMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The mode value is passed through untouched; its meaning is left entirely to
                    // the service.
                    data.writeInt(loopMode);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLoopMode, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setLoopMode(loopMode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void showDesktopLyric(boolean show) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The boolean travels as 1 or 0, and onTransact treats any nonzero value as
                    // true.
                    data.writeInt(show ? 1 : 0);
                    if (this.mRemote.transact(Stub.TRANSACTION_showDesktopLyric, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().showDesktopLyric(show);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void stop() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_stop, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().stop();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface registers this object under DESCRIPTOR. That makes queryLocalInterface
         * return it, so same-process callers of asInterface get it directly, without parcels.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder with a local IMusicService under DESCRIPTOR is
         * returned as is, and calls on it run directly on the service object. Any other binder is
         * wrapped in a new Proxy on each call.
         */
        public static IMusicService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // If the local object found is not an IMusicService, the binder is treated as remote
            // and wrapped in a Proxy rather than cast.
            if (localInterface == null || !(localInterface instanceof IMusicService)) {
                return new Proxy(binder);
            }
            return (IMusicService) localInterface;
        }

        /**
         * Returns the fallback stored in Proxy.sDefaultImpl; it stays null until setDefaultImpl
         * succeeds.
         */
        public static IMusicService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter. A second call throws once a default is stored, even if its argument is
         * null. A null argument while nothing is stored returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IMusicService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * The stub is itself the binder that is passed to clients.
         */
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches by code and returns true for every code it handles. A handler that throws
         * leaves the method without writing the no-exception header.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Shared across the cases below. Their starting values, false and null, are what a
                // 0 flag in the request leaves in place.
                boolean flag = false;
                Music musicRef = null;
                switch (code) {
                    case TRANSACTION_nextPlay /*1*/:
                        // enforceInterface throws SecurityException when the request's token
                        // differs from this descriptor, so the method never runs for a foreign
                        // interface.
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        if (data.readInt() != 0) {
                            // Only a nonzero presence flag means a Music body follows; reading one
                            // after a 0 would consume bytes that are not there.
                            musicRef = Music.CREATOR.createFromParcel(data);
                        }
                        nextPlay(musicRef);
                        // The header is written after the method returns, because the Proxy calls
                        // readException before reading anything else.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_playMusic /*2*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        if (data.readInt() != 0) {
                            musicRef = Music.CREATOR.createFromParcel(data);
                        }
                        playMusic(musicRef);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_playPlaylist /*3*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        // These reads follow the write order in Proxy.playPlaylist: typed list,
                        // then int, then string.
                        List<Music> list = data.createTypedArrayList(Music.CREATOR);
                        int position = data.readInt();
                        String playTaskTag = data.readString();
                        playPlaylist(list, position, playTaskTag);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_play /*4*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        play(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_resume /*5*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        resume();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_playPause /*6*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        playPause();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_pause /*7*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        pause();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_stop /*8*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        stop();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_prev /*9*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        prev();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_next /*10*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        next();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setLoopMode /*11*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        setLoopMode(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_seekTo /*12*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        seekTo(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_position /*13*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        int currentIndex = position();
                        reply.writeNoException();
                        // Results always follow the no-exception header, matching the Proxy's
                        // readException then readInt.
                        reply.writeInt(currentIndex);
                        return true;
                    case TRANSACTION_getDuration /*14*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        int duration = getDuration();
                        reply.writeNoException();
                        reply.writeInt(duration);
                        return true;
                    case TRANSACTION_getCurrentPosition /*15*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        int currentPosition = getCurrentPosition();
                        reply.writeNoException();
                        reply.writeInt(currentPosition);
                        return true;
                    case TRANSACTION_isPlaying /*16*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        boolean isPlaying = isPlaying();
                        reply.writeNoException();
                        // The boolean is sent as 1 or 0, which Proxy.isPlaying turns back into
                        // true for any nonzero value.
                        reply.writeInt(isPlaying ? 1 : 0);
                        return true;
                    case TRANSACTION_isPause /*17*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        boolean isPause = isPause();
                        reply.writeNoException();
                        reply.writeInt(isPause ? 1 : 0);
                        return true;
                    case TRANSACTION_getSongName /*18*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        String songName = getSongName();
                        reply.writeNoException();
                        // A null name is written as a null string, and the Proxy's readString
                        // returns it as null.
                        reply.writeString(songName);
                        return true;
                    case TRANSACTION_getSongArtist /*19*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        String songArtist = getSongArtist();
                        reply.writeNoException();
                        reply.writeString(songArtist);
                        return true;
                    case TRANSACTION_getPlayingMusic /*20*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        Music playingMusic = getPlayingMusic();
                        reply.writeNoException();
                        if (playingMusic != null) {
                            reply.writeInt(1);
                            // A 1 flag precedes the body so the Proxy knows a Music follows. The
                            // writeToParcel flag 1 marks the object as a return value.
                            playingMusic.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getPlayList /*21*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        List<Music> playList = getPlayList();
                        reply.writeNoException();
                        // writeTypedList writes a -1 length for a null list, which the Proxy's
                        // createTypedArrayList turns back into null.
                        reply.writeTypedList(playList);
                        return true;
                    case TRANSACTION_removeFromQueue /*22*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        removeFromQueue(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_clearQueue /*23*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        clearQueue();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_showDesktopLyric /*24*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        // Any nonzero int sets the flag, matching the 1-or-0 encoding in
                        // Proxy.showDesktopLyric.
                        if (data.readInt() != 0) {
                            flag = true;
                        }
                        showDesktopLyric(flag);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_AudioSessionId /*25*/:
                        data.enforceInterface("com.nornedex.app.IMusicService");
                        int sessionId = AudioSessionId();
                        reply.writeNoException();
                        reply.writeInt(sessionId);
                        return true;
                    default:
                        // Codes outside 1 to 25 go to Binder.onTransact, which handles the system
                        // codes and returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // For the interface-descriptor query, the reply carries this name so the caller can
            // tell which interface the binder serves.
            reply.writeString("com.nornedex.app.IMusicService");
            return true;
        }
    }

    /**
     * Fallback implementation with no behaviour: commands do nothing, numeric queries return 0,
     * boolean queries return false, and object queries return null.
     */
    class Default implements IMusicService {
        public int AudioSessionId() throws RemoteException {
            return 0;
        }

        /**
         * Not backed by any binder, so there is nothing to hand to another process.
         */
        public android.os.IBinder asBinder() {
            return null;
        }

        public void clearQueue() throws RemoteException {
        }

        public int getCurrentPosition() throws RemoteException {
            return 0;
        }

        public int getDuration() throws RemoteException {
            return 0;
        }

        public java.util.List<com.nornedex.app.bean.Music> getPlayList() throws RemoteException {
            // Unlike the remote path, this returns null rather than an empty list, so callers must
            // check for null.
            return null;
        }

        public com.nornedex.app.bean.Music getPlayingMusic() throws RemoteException {
            return null;
        }

        public java.lang.String getSongArtist() throws RemoteException {
            return null;
        }

        public java.lang.String getSongName() throws RemoteException {
            return null;
        }

        public boolean isPause() throws RemoteException {
            return false;
        }

        public boolean isPlaying() throws RemoteException {
            return false;
        }

        public void next() throws RemoteException {
        }

        public void nextPlay(com.nornedex.app.bean.Music musicRef) throws RemoteException {
        }

        public void pause() throws RemoteException {
        }

        public void play(int pos) throws RemoteException {
        }

        public void playMusic(com.nornedex.app.bean.Music musicRef) throws RemoteException {
        }

        public void playPause() throws RemoteException {
        }

        public void playPlaylist(java.util.List<com.nornedex.app.bean.Music> list, int position, java.lang.String playTaskTag) throws RemoteException {
        }

        public int position() throws RemoteException {
            return 0;
        }

        public void prev() throws RemoteException {
        }

        public void removeFromQueue(int position) throws RemoteException {
        }

        public void resume() throws RemoteException {
        }

        public void seekTo(int msec) throws RemoteException {
        }

        public void setLoopMode(int loopMode) throws RemoteException {
        }

        public void showDesktopLyric(boolean visible) throws RemoteException {
        }

        public void stop() throws RemoteException {
        }
    }

    /**
     * Returns the int the service reports; Default reports 0.
     */
    int AudioSessionId() throws RemoteException;

    void clearQueue() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    int getDuration() throws RemoteException;

    /**
     * The list travels as a typed Music list, and null is preserved across the call.
     */
    List<Music> getPlayList() throws RemoteException;

    /**
     * May return null; across processes a null is encoded as a 0 presence flag.
     */
    Music getPlayingMusic() throws RemoteException;

    String getSongArtist() throws RemoteException;

    String getSongName() throws RemoteException;

    boolean isPause() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void next() throws RemoteException;

    /**
     * Accepts null; the Proxy and Stub carry it as a 0 presence flag.
     */
    void nextPlay(Music musicRef) throws RemoteException;

    void pause() throws RemoteException;

    void play(int position) throws RemoteException;

    void playMusic(Music musicRef) throws RemoteException;

    void playPause() throws RemoteException;

    /**
     * Argument order is fixed by the wire format shared by Proxy.playPlaylist and onTransact.
     */
    void playPlaylist(List<Music> list, int position, String playTaskTag) throws RemoteException;

    int position() throws RemoteException;

    void prev() throws RemoteException;

    void removeFromQueue(int position) throws RemoteException;

    void resume() throws RemoteException;

    void seekTo(int msec) throws RemoteException;

    void setLoopMode(int loopMode) throws RemoteException;

    /**
     * Sent as 1 or 0 across processes.
     */
    void showDesktopLyric(boolean show) throws RemoteException;

    void stop() throws RemoteException;
}
