package nftserver;

/** Part of the server stand-in (see NftServer): the endpoints of the start and account jobs: update, push, logins, registration, password, sign-out. */
final class AccountRoutes {

    private final NftServer server;

    AccountRoutes(NftServer server) {
        this.server = server;
    }
}
