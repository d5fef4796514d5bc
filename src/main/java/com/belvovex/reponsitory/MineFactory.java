/*
 * An SSLSocketFactory that forwards every call unchanged to the default factory, which it obtains
 * when the instance is created. Cipher suite lists and the sockets it creates are exactly those of
 * the default, so installing it changes no TLS behaviour.
 */
package com.belvovex.reponsitory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * 创建 SSLContext 失败时使用的 SSLSocketFactory，全部交给系统默认的工厂
 */
public class MineFactory extends SSLSocketFactory {

    /**
     * Fetched once per instance at construction; the cast is needed because getDefault is declared
     * to return a plain SocketFactory.
     */
    private final SSLSocketFactory defaultFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

    @Override
    public String[] getDefaultCipherSuites() {
        return defaultFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return defaultFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller connects later.
        return defaultFactory.createSocket();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket, such as a proxy tunnel; with autoClose
        // true, closing the TLS socket also closes the underlying one.
        return defaultFactory.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return defaultFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Binds the given local address and port before connecting to the remote host.
        return defaultFactory.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return defaultFactory.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return defaultFactory.createSocket(address, port, localAddress, localPort);
    }
}
