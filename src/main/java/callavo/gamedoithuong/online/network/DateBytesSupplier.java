package callavo.gamedoithuong.online.network;

import com.b.a.a.x;

import java.util.Date;

final class DateBytesSupplier implements x {

    @Override
    public byte[] a() {
        Date currentDate = new Date();
        return currentDate.toString().getBytes();
    }
}
