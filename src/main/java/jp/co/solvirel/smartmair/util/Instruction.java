/*
 * Immutable, serializable bundle describing one instruction variant: Wi-Fi connection method,
 * air-conditioner kind, remote-controller model, country group, plus two free-form strings for
 * display type and instruction root. Values are fixed at construction and only read back through
 * getters.
 */
package jp.co.solvirel.smartmair.util;

import java.io.Serializable;

public class Instruction implements Serializable {
    private final InstructionWifiType wifiType;
    private final InstructionAirconType airconType;
    private final InstructionRemoconType remoconType;
    private final InstructionCountryType countryType;
    private final String displayType;
    private final String instructionRoot;

    /**
     * Arguments are stored as given, with no null or consistency checks.
     */
    public Instruction(
            InstructionWifiType wifiType,
            InstructionAirconType airconType,
            InstructionRemoconType remoconType,
            InstructionCountryType countryType,
            String displayType,
            String instructionRoot) {
        this.wifiType = wifiType;
        this.airconType = airconType;
        this.countryType = countryType;
        this.remoconType = remoconType;
        this.displayType = displayType;
        this.instructionRoot = instructionRoot;
    }

    public InstructionWifiType getWifiType() {
        return wifiType;
    }

    public InstructionAirconType getAirconType() {
        return airconType;
    }

    public InstructionRemoconType getRemoconType() {
        return remoconType;
    }

    public InstructionCountryType getCountryType() {
        return countryType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getInstructionRoot() {
        return instructionRoot;
    }

    /**
     * Each category enum includes an UNKNOWN constant alongside its concrete choices.
     */
    public enum InstructionWifiType {
        WPS,
        AP,
        UNKNOWN
    }

    public enum InstructionAirconType {
        BUILTIN,
        SEPARATE,
        PAC,
        UNKNOWN
    }

    public enum InstructionCountryType {
        JAPAN,
        OTHER,
        UNKNOWN
    }

    public enum InstructionRemoconType {
        RC_EX3D,
        BUILTIN_24S,
        BUILTIN_24R,
        OTHER,
        UNKNOWN
    }

    /**
     * Names the four categories, one constant for each enum-typed field above.
     */
    public enum InstructionType {
        WIFI,
        AIRCON,
        REMOCON,
        COUNTRY
    }
}
