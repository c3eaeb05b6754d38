/*
 * Storage contract for the paired transmitter record: add, read, update and delete.
 */
package com.zenlator.cgmlib.db.inter;

import com.zenlator.cgmlib.entity.TransmitterEntity;

public interface ITransmitterService {
    void onTransmitterAdd(TransmitterEntity entity);

    void onTransmitterDelete();

    TransmitterEntity getTransmitter();

    void onTransmitterUpdate(TransmitterEntity entity);
}
