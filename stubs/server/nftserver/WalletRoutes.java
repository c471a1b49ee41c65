package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the wallet, recharge, bills, withdrawal, invitations, daily sign-in and points, compose tasks. */
final class WalletRoutes {

    private final NftServer server;

    WalletRoutes(NftServer server) {
        this.server = server;
    }
}
