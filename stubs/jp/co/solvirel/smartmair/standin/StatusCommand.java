// Part of the aircon-unit and cloud-service stand-ins (AirconUnitStandIn, CloudServiceStandIn): applies
// a status command (a status blob in the layout util.AirconStatCoder documents) to the blob they hold,
// as the unit does: it takes what a command sets and keeps what it measures and reports.
package jp.co.solvirel.smartmair.standin;

import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.util.AirconStatCoder;

class StatusCommand {

    /**
     * The status after a command: from the command its settings (operation, mode, set temperature,
     * fan, louvres, entrust, flags) and the home-leave blocks it carries; from the held status the
     * model, room and outdoor temperature, cool/hot judgement, error code and the home-leave blocks
     * the command carries none of.
     *
     * @param held the blob held; null when none is
     * @param command the blob the command sent
     * @return the blob to hold; the command's when either blob is not in the layout
     */
    static String apply(String held, String command) {
        try {
            AirconStat sent = AirconStatCoder.fromBase64(new AirconStat(), command);
            AirconStat kept = AirconStatCoder.fromBase64(new AirconStat(), held);
            if (sent.getHomeLeaveModeForCooling() == null) {
                sent.setHomeLeaveModeForCooling(kept.getHomeLeaveModeForCooling());
            }
            if (sent.getHomeLeaveModeForHeating() == null) {
                sent.setHomeLeaveModeForHeating(kept.getHomeLeaveModeForHeating());
            }
            return AirconStatCoder.toBase64(sent, kept);
        } catch (IllegalArgumentException e) {
            return command;
        }
    }
}
