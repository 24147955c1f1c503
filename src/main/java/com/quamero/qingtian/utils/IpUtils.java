/*
 * Two ways to get an address string, and neither throws: both return "" when they find nothing.
 * getOutNetIP asks a remote echo service over HTTP for the caller's public address. getIPAddress
 * scans the device's own network interfaces for an IPv4 address that is not loopback.
 */
package com.quamero.qingtian.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;

public class IpUtils {

    //回显调用方外网地址的服务
    private static final String OUT_IP_URL = "http://ip.echo-server.example/ip";

    /**
     * 外网ip，阻塞调用，不要在主线程使用；失败返回""
     */
    public static String getOutNetIP(Context context) {
        // Any failure, such as a timeout or an I/O error, lands in the catch and yields "", just
        // as a non-200 reply does.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(OUT_IP_URL).openConnection();
            // Each limit is 5 s, so a dead server blocks the caller about 5 s while connecting and
            // up to 5 s more for each stalled read.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are joined with no separator and then trimmed, so a one-line reply ending in a
            // newline comes back without it.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            return builder.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 本机的ipv4地址，没有时返回""
     */
    public static String getIPAddress(Context context) {
        try {
            // Returns the first match in the order the system lists interfaces. With several
            // networks up, the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback addresses and all IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
