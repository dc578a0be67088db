/*
 * Lets another process ask this one to run a named command, passing JSON text and a callback
 * object over Binder. Stub is the receiving side: onTransact unpacks the parcel and calls the
 * implementation's handleCommand. Proxy is the sending side: it writes the same three values in
 * the same order and blocks on transact. asInterface chooses between the local object and a Proxy.
 */
package com.prisalin.uniapp;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 小程序进程 -> 主进程：执行命令（AIDL 接口，按 aidl 生成代码的形式写出）
 */
public interface IToMainProcess extends IInterface {

    void handleCommand(String commandName, String jsonParams, ICallbackFromMainprocess callback) throws RemoteException;

    abstract class Stub extends Binder implements IToMainProcess {
        /**
         * Token that Proxy writes and onTransact checks; both sides must use the same string or
         * enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.prisalin.uniapp.IToMainProcess";
        static final int TRANSACTION_handleCommand = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IToMainProcess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process yields the implementation itself, which skips parceling;
            // any other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IToMainProcess) {
                return (IToMainProcess) iin;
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
            if (code == TRANSACTION_handleCommand) {
                data.enforceInterface(DESCRIPTOR);
                // Reads in the order Proxy writes: command name, JSON text, then callback binder.
                // Reordering either side shifts the values.
                String commandName = data.readString();
                String jsonParams = data.readString();
                ICallbackFromMainprocess callback = ICallbackFromMainprocess.Stub.asInterface(data.readStrongBinder());
                this.handleCommand(commandName, jsonParams, callback);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IToMainProcess {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void handleCommand(String commandName, String jsonParams, ICallbackFromMainprocess callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(commandName);
                    data.writeString(jsonParams);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes this a two-way call, so the caller waits until handleCommand
                    // returns; readException then rethrows any exception reported by the remote
                    // side.
                    mRemote.transact(TRANSACTION_handleCommand, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
