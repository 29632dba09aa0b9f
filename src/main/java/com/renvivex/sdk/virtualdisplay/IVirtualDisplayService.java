/*
 * Defines a Binder interface for asking a remote service to create a virtual display that renders
 * into a given Surface, and to release it by id. Proxy turns each call into a Parcel sent with
 * transact, and Stub's onTransact reads that Parcel back and calls the implementing methods, so
 * both sides must write and read fields in the same order. asInterface chooses between a
 * same-process object and a Proxy.
 */
package com.renvivex.sdk.virtualdisplay;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IVirtualDisplayService extends IInterface {

    abstract class Stub extends android.os.Binder implements IVirtualDisplayService {

        /**
         * A null binder gives null; when queryLocalInterface returns an object of this interface,
         * calls skip marshalling, otherwise every call crosses Binder through a new Proxy.
         */
        public static IVirtualDisplayService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj
                    .queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IVirtualDisplayService) {
                return (IVirtualDisplayService) iin;
            }
            return new IVirtualDisplayService.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code)
            {
                // Answers the framework's descriptor query with the same string that
                // enforceInterface checks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_createVirtualDisplay: {
                    // Rejects a Parcel whose interface token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.view.Surface _arg1;
                    // A leading int flags whether a Surface follows: 0 means null, anything else
                    // means a Surface was written, matching the 1 or 0 the Proxy writes.
                    if ((0 != data.readInt())) {
                        _arg1 = android.view.Surface.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    int _arg2;
                    _arg2 = data.readInt();
                    int _arg3;
                    _arg3 = data.readInt();
                    java.lang.String _result = this.createVirtualDisplay(_arg0, _arg1, _arg2, _arg3);
                    // The reply starts with a no-exception header, which the Proxy's readException
                    // consumes before it reads the id string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_releaseVirtualDisplay: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.releaseVirtualDisplay(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IVirtualDisplayService {

            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public java.lang.String createVirtualDisplay(java.lang.String token
                    , android.view.Surface surface
                    , int width
                    , int height)
                    throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    // Parcel layout is interface token, token string, surface flag and surface,
                    // width, height; this order must match onTransact.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(token);
                    if ((surface != null)) {
                        _data.writeInt(1);
                        surface.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(width);
                    _data.writeInt(height);
                    // Flags 0 makes this a blocking two-way call; readException rethrows any
                    // exception the remote side wrote.
                    mRemote.transact(Stub.TRANSACTION_createVirtualDisplay, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void releaseVirtualDisplay(java.lang.String displayId) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(displayId);
                    mRemote.transact(Stub.TRANSACTION_releaseVirtualDisplay, _data, _reply, 0);
                    // No value comes back, but reading the header still surfaces remote
                    // exceptions.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        private final static String DESCRIPTOR = "com.renvivex.sdk.virtualdisplay.IVirtualDisplayService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; both ends must agree on them, so
         * renumbering breaks calls between builds that use different numbers.
         */
        static final int TRANSACTION_createVirtualDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_releaseVirtualDisplay = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    java.lang.String createVirtualDisplay(java.lang.String token, android.view.Surface surface
            , int width, int height) throws RemoteException;

    void releaseVirtualDisplay(java.lang.String displayId) throws RemoteException;
}
