/*
 * Binder interface that carries one string result across processes. The receiving side extends
 * Stub and implements onResult. The calling side wraps the remote IBinder with asInterface and
 * calls onResult on the returned Proxy, which writes the interface token and the string into a
 * Parcel and makes a blocking transact. Stub.onTransact checks the token, reads the string and
 * dispatches to onResult.
 */
package com.prisalin.uniapp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 主进程 -> 小程序进程：命令结果回调（AIDL 接口，按 aidl 生成代码的形式写出）
 */
public interface ICallbackFromMainprocess extends IInterface {

    void onResult(String result) throws RemoteException;

    abstract class Stub extends Binder implements ICallbackFromMainprocess {
        private static final String DESCRIPTOR = "com.prisalin.uniapp.ICallbackFromMainprocess";
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICallbackFromMainprocess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder lives in this process, the local object is returned and calls skip
            // parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICallbackFromMainprocess) {
                return (ICallbackFromMainprocess) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onResult) {
                // Rejects parcels whose token does not match DESCRIPTOR; the read order must match
                // the Proxy's write order.
                data.enforceInterface(DESCRIPTOR);
                this.onResult(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICallbackFromMainprocess {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // Flags 0 makes the call synchronous, so the caller waits until the remote
                    // onResult returns.
                    mRemote.transact(TRANSACTION_onResult, data, reply, 0);
                    // Rethrows here any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels return to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
