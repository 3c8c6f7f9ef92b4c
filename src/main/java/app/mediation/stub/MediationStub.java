package app.mediation.stub;

/**
 * Empty class.
 */
public final class MediationStub
{
}
