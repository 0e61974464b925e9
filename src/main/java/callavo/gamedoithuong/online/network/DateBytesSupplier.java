/*
 * Supplies ping payloads for the web socket: each ping carries the current time as Date.toString
 * text, in the default charset.
 */
package callavo.gamedoithuong.online.network;

import com.neovisionaries.ws.client.PayloadGenerator;

import java.util.Date;

final class DateBytesSupplier implements PayloadGenerator {

    @Override
    public byte[] generate() {
        Date currentDate = new Date();
        return currentDate.toString().getBytes();
    }
}
