/*
 * Lists amenity icons, each keyed by a descriptor string. fromDesc turns an incoming key into a
 * constant and returns UNKNOWN when nothing matches.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class IconIdentifier(val desc: String) {

    AIR_COND("air-conditioner"),
    BLU_SPEAKER("bluetooth-speaker"),
    CAR_PARK("car-parking"),
    COFFEE_TEA("coffee-tea"),
    COFFEE_MACHINE("coffee-machine"),
    FOOD("food"),
    HDMI("hdmi"),
    HIGH_SEC("high-security"),
    HIGH_SPEED_WIFI("high-speed-wifi"),
    HOT_COLD_WATER("hot-cold-water"),
    MIC("microphone"),
    NATURAL_LIGHT("natural-light"),
    OFFICE_SUPP("office-supplies"),
    PANTRY("pantry"),
    PET_FRIENDLY("pet-friendly"),
    PRINTING_SERVICES("printing-services"),
    PRIVATE_LOCK("private-lockers"),
    PROJECTOR("projector"),
    PUBLIC_TRANSPORT("public-transport"),
    RECEPTION("reception"),
    RESTING_ZONE("resting-zone"),
    SWIMMING("swimming-pool"),
    TV("tv-monitor"),
    BOARD("white-board"),
    SAUNA("sauna"),
    SHOWER("shower"),
    BILLIARD("billiard"),
    AIR_HOCKEY("air-hockey"),
    PARTY_AREA("party-area"),
    FOOSBALL("foosball"),
    RESTROOM("restroom"),
    MICROWAVE("microwave"),
    SWINGS("swings"),
    SLIDES("slides"),
    TREEHOUSE("treehouse"),
    /**
     * These descriptors use underscores instead of hyphens, so a lookup key must too, for example
     * icon_tennis_ball.
     */
    TENNIS_RACKET("tennis_racket"),
    VOLLEYBALL("volleyball"),
    GOLF("golf"),
    RUGBY("rugby"),
    FOOTBALL("football"),
    ALL_SPORTS("all_sports"),
    TENNIS_BALL("tennis_ball"),
    BASKETBALL("basketball"),
    UNKNOWN("unknown");

    companion object {
        /**
         * A key needs the icon_ prefix: "icon_projector" gives PROJECTOR, but a bare "projector"
         * gives UNKNOWN. Matching is exact and case-sensitive.
         */
        fun fromDesc(value: String) = values().firstOrNull { "icon_${it.desc}" == value } ?: UNKNOWN
    }
}
